package app;

/**
 * What the host shows for MyBaseFragment.FragmentHost's showDetails and showMarkerInfo; no screen
 * passes one yet.
 */
public class ItemInfo {
}
