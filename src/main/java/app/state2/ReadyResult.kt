/*
 * Ready state that compares, hashes and prints by its id and JSON data.
 */
package app.state2

import org.json.JSONObject

class ReadyResult(override val id: String, override val data: JSONObject) : ServiceState {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReadyResult) return false
    if (id != other.id) return false
    if (data != other.data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Combines the same two fields that equals compares, so equal results hash equally.
    result = 31 * result + data.hashCode()
    return result
  }

  override fun toString(): String {
    return "Ready(id=$id, data=$data)"
  }
}
