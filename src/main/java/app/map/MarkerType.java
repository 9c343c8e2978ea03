package app.map;

/** What MarkerFactory draws for the data it is given. */
public enum MarkerType {
    Scooter,
    Station,
    Dots,
    StopOnly,
    TempNoParking,
    Warning,
    POI,
    NavigationDestination,
    NaviDirectionInfo
}
