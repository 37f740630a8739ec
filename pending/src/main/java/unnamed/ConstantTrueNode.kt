/*
 * A node that always reports itself active and is its own typed self.
 */
package unnamed

class ConstantTrueNode : HeadNode(), ActiveState {
    override fun toString(): String {
        return super.toString()
    }

    override val isActive: Boolean
        get() = true

    override val asSelf: ConstantTrueNode
        get() = this
}
