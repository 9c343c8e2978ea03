package app.imagelist;

/**
 * A store row of ImageListAdapter (view type 0). The adapter binds it with no image URL, so it
 * carries no data of its own.
 */
public final class StoreItem {
}
