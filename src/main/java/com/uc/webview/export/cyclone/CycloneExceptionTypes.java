/*
 * Holds public constants referring to common exception and error classes, and logs a creation
 * message each time an instance is constructed.
 */
package com.uc.webview.export.cyclone;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class CycloneExceptionTypes implements Serializable {

    /**
     * Each constant is a raw Class fixed when this class initializes, usable for equality or
     * isInstance checks.
     */
    public static final Class unsupportedEncodingClass = UnsupportedEncodingException.class;
    public static final Class timeoutClass = TimeoutException.class;
    public static final Class illegalMonitorStateClass = IllegalMonitorStateException.class;
    public static final Class connectClass = ConnectException.class;
    public static final Class unknownHostClass = UnknownHostException.class;
    public static final Class ioExceptionClass = IOException.class;
    public static final Class interruptedClass = InterruptedException.class;
    public static final Class exceptionClass = Exception.class;
    public static final Class noClassDefFoundClass = NoClassDefFoundError.class;
    public static final Class throwableClass = Throwable.class;

    public CycloneExceptionTypes() {
        // The empty Throwable array means the log call carries only the token and message, with no
        // attached exception.
        CycloneLog.print(CycloneLog.createToken("v", "UCClassLoaderOnCreate"), "UCClassLoaderOnCreate create success!!!", new Throwable[0]);
    }

}
