// Bridge: the types of ComposeUiNode's constructor and setters under invented names (NodeFactory,
// KeyHashSetter).
package node

typealias NodeFactory = Function0<*>
typealias KeyHashSetter = Function2<*, *, *>
