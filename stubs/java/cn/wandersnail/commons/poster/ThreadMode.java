// Stand-in for wandersnail commons' ThreadMode (cn.wandersnail.commons.poster). It is not the real
// library: the thread on which observers are told about Bluetooth events.
package cn.wandersnail.commons.poster;

public enum ThreadMode {
    /** The thread the event happened on. */
    POSTING,
    /** The main thread. */
    MAIN,
    /** A worker thread, never the main thread. */
    BACKGROUND
}
