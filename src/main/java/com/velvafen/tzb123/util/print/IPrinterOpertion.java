/*
 * Contract for opening, closing and choosing a printer device and for getting the printer.
 */
package com.velvafen.tzb123.util.print;

import android.content.Intent;

public interface IPrinterOpertion {

    void open(Intent data);
    void close();

    void chooseDevice();

    PrinterInstance getPrinter();
}
