/*
 * Names the saved Bluetooth printer with two plain text fields. No annotations rename them, so the
 * JSON keys follow the field names.
 */
package com.velvafen.tzb123.business.toolbox.print.bluetooth;

/**
 * The chosen Bluetooth printer, stored as JSON under MMKV "KEY_LANYA".
 */
public class LanYa {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
