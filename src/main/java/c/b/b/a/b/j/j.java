package c.b.b.a.b.j;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs a failure that the caller goes on past.
 */
public final class j {

    public static void a(Logger logger, String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }
}
