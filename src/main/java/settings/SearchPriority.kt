package settings

/** Which section the search lists first: the stops or the routes (the search?p= argument). */
enum class SearchPriority { Stops, Transport }
