package logging;

/**
 * Another name the files use for {@link Logger}.
 */
public class Logger2 extends Logger {
}
