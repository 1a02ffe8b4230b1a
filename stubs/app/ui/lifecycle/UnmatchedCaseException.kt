// Bridge: Kotlin's NoWhenBranchMatchedException under an invented name.
package app.ui.lifecycle

class UnmatchedCaseException : NoWhenBranchMatchedException()
