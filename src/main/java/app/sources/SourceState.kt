package app.sources

import app.sections.MyTabSection
import kotlinx.serialization.Serializable

/** A section of the My tab as configured: shown ([enabled]) or not; a hidden one keeps its place. */
@Serializable
data class SourceState(@JvmField val type: MyTabSection, @JvmField val enabled: Boolean)
