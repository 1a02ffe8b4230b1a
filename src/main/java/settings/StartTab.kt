package settings

/** The tab the home screen opens on: the last selected one or a fixed one. */
enum class StartTab { LastSelectedTab, Transport, Stops, My, Routes, Nearby }
