package logging;

/**
 * Another name the files use for {@link Logger}.
 */
public class AppLog extends Logger {
}
