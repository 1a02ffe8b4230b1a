package app.model

/** The start-tab setting as the settings list handles it (the tab the home screen opens on). */
typealias SettingRequest = settings.StartTab

/** The theme setting as the settings list handles it (its colours and the dark-theme choice). */
typealias ThemeRequest = settings.ThemeSettingValue
