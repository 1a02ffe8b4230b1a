package app.dispatch2

/**
 * One function object that runs one of several lambda bodies, chosen by [kind], on the value it
 * captured: the app roles of the R8-merged app/dispatch2/LambdaDispatcher.kt that the screens in
 * the build use, moved here under the name their callers use.
 */
class LambdaDispatcher(val captured: Any?, val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      // The search field's focus, asked for once its first composition is done.
      15 -> {
        p1 as Throwable?
        (captured as n0.n_2).b()
        return Unit
      }
      else -> throw IllegalArgumentException("LambdaDispatcher kind $kind")
    }
  }
}
