/*
 * Dismisses the dialog it is given; ids 0 and 1 do the same thing, and the companion holds one
 * shared instance for each.
 */
package unnamed

import android.content.DialogInterface

class DialogDismissHandler : Function1<DialogInterface, Unit> {
    val id: Int

    constructor(id: Int) {
        this.id = id
    }

    override fun invoke(dialog: DialogInterface) {
        // Any id other than 0 or 1 throws NullPointerException instead of dismissing.
        when (id) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
        @JvmField
        val instance0: DialogDismissHandler = DialogDismissHandler(0)
        @JvmField
        val instance1: DialogDismissHandler = DialogDismissHandler(1)
    }
}
