package places

/** A service LocationViewModel takes from its holder (PlaceStoreProvider); nothing in the program reads a member of it. */
class PlaceStore
