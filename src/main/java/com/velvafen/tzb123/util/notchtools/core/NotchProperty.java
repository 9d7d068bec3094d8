package com.velvafen.tzb123.util.notchtools.core;

/**
 * 刘海屏参数 (notch parameters), handed to OnNotchCallBack.onNotchPropertyCallback. Nothing in the
 * app builds or reads one, so it carries no members.
 */
public class NotchProperty {
}
