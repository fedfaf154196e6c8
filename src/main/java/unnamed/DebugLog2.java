package unnamed;

import android.util.Log;

public class DebugLog2 {
    
    public static int errorCount = 0;
    public static long suppressUntil = 0;
    public static long lastErrorTime = 0;
   

    // Log a string as an error to the Android's "debug log".
    public static void log(String message){
        // Always logged locally, even while forwarding to the peer is suppressed.
        Log.e("AndRO", new StringBuilder().append("").append(message).toString());

        if (AppContext.peer != null && suppressUntil < System.currentTimeMillis()) {
            AppContext.peer.send(new ProfileSnapshot(message));
            // The count grows when errors come under 5 s apart and resets otherwise; at 10 quick
            // ones, sending pauses for 30 s.
            errorCount = System.currentTimeMillis() - lastErrorTime < 5000 ? errorCount + 1 : 0;
            if (errorCount >= 10) {
                suppressUntil = System.currentTimeMillis() + 30000;
            }
            // Only sent messages update this time, so suppressed errors don't extend the run.
            lastErrorTime = System.currentTimeMillis();
        }
    }
    
    // Log a string as an error to the Android debug
    // and throw a SpriteInitException.
    public static void fail(String message){
        Log.e("AndRO", message);
        // fail never returns normally.
        throw new SpriteInitException(message);
    }

    // Log a string as an error to the Android debug
    // and throw a RuntimeException.
    // The string will be extracted from the 'e' parameter
    public static void logException(Exception e){
       Log.e("AndRO", e.toString());
       
       // Rethrow as a RuntimeException carrying the original stack trace.
       RuntimeException crash = new RuntimeException(e.toString());
       // The stack trace is copied so the crash points at the original throw site; e is not
       // attached as the cause.
       crash.setStackTrace(e.getStackTrace());
       
       throw crash;
   }

    // A warning goes to the local log only.
    public static void warn(String message){
        Log.w("AndRO", message);
    }

    // The other names the callers log an error by.
    public static void error(String message){
        log(message);
    }

    public static void write(String message){
        log(message);
    }

    public static void logError(Exception e){
        log(e.toString());
    }
}
