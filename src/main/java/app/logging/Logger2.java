package app.logging;

/**
 * Another name the files use for {@link logging.Logger}.
 */
public class Logger2 extends logging.Logger {
}
