/*
 * Declares an OpenHelperFactoryProvider implementation that adds no members of its own.
 */
package app.sqlite;

import supportdb.SupportOpenHelperFactory;

public final class DefaultOpenHelperFactoryProvider implements SupportOpenHelperFactory.OpenHelperFactoryProvider {
}
