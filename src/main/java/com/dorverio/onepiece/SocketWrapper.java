/*
 * Opens a TCP socket connection to a host and port through the Generic Connection Framework and
 * hands out its data streams. I/O failures are printed, then rethrown by the constructor, turned
 * into null by the stream openers and swallowed by close.
 */
package com.dorverio.onepiece;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

public final class SocketWrapper {
    private SocketConnection connection;

    public SocketWrapper(String host, int port) throws IOException {
        try {
            connection = (SocketConnection)Connector.open("socket://" + host + ":" + port);
        }
        catch (IOException ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

   
    public final void close() {
        try {
            connection.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public final DataOutputStream openOutputStream() {
        try {
            return connection.openDataOutputStream();
        }
        catch (IOException ioException) {
            ioException.printStackTrace();
            // A failed open returns null instead of throwing, so callers get null rather than an
            // exception.
            return null;
        }
    }

    public final DataInputStream openInputStream() {
        try {
            return connection.openDataInputStream();
        }
        catch (IOException ioException) {
            ioException.printStackTrace();
            return null;
        }
    }
}
