package com.lansadex.lib_base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView

/** DialogX custom dialogs built from a layout. */
object DialogUtils {

    /** A handle that closes the dialog it was made for. */
    class DialogHolder(private val onDismiss: () -> Unit) {
        fun dismiss() = onDismiss()
    }

    /** The receiver of [createCustomDialog]'s DSL. */
    class CustomDialogDsl {
        /**
         * Both stay null unless the DSL sets them; onBind skips whichever is null.
         */
        internal var initialization: (ViewScope.() -> Unit)? = null
        internal var lifecycleLoad: ((DialogScope, View) -> Unit)? = null

        /** Runs [block] once the dialog's view exists, with lookups into that view. */
        fun initialization(block: ViewScope.() -> Unit) {
            initialization = block
        }

        /** Runs [block] after [initialization], with the shown dialog and its view. */
        fun lifecycleLoad(block: (dialog: DialogScope, v: View) -> Unit) {
            lifecycleLoad = block
        }

        /**
         * Lets a View inside the DSL be indexed by id, as view[id], through findViewById.
         */
        operator fun View.get(@IdRes id: Int): View = findViewById(id)
    }

    /**
     * Lookups into the dialog's root view, handed to the initialization block.
     */
    class ViewScope(private val view: View) {
        /**
         * The caller's T picks the view class; nothing here checks that the id's view has that
         * class.
         */
        fun <T : View> findView(@IdRes id: Int): T = view.findViewById(id)
    }

    /**
     * Wraps the shown CustomDialog for lifecycleLoad; doDismiss closes it.
     */
    class DialogScope(val dialog: CustomDialog) {
        fun doDismiss() = dialog.dismiss()
    }

    /** The [clazz] binding of [view], through the binding class's static `bind(View)`. */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> initViewBinding(view: View, clazz: Class<VB>): VB =
        clazz.getMethod("bind", View::class.java).invoke(null, view) as VB

    /** Shows [layoutId] as a custom dialog and hands its [VB] binding to [onBind]. */
    inline fun <reified VB : ViewBinding> createCustomDialog(
        @LayoutRes layoutId: Int,
        cancelable: Boolean = true,
        noinline onBind: (holder: DialogHolder, binding: VB) -> Unit
    ): CustomDialog = CustomDialog.show(object : OnBindView<CustomDialog>(layoutId) {
        // DialogX calls this with v as the view inflated from layoutId.
        override fun onBind(dialog: CustomDialog, v: View) {
            // initViewBinding throws when VB has no static bind(View). The holder lets onBind
            // close the dialog without needing the CustomDialog itself.
            onBind(DialogHolder { dialog.dismiss() }, initViewBinding(v, VB::class.java))
        }
    }).setCancelable(cancelable)

    /** Shows [layoutId] as a custom dialog set up by [dsl]. */
    fun createCustomDialog(@LayoutRes layoutId: Int, dsl: CustomDialogDsl.() -> Unit): CustomDialog {
        // The DSL block runs once, before the dialog shows; the blocks it registers run later, at
        // bind time.
        val setup = CustomDialogDsl().apply(dsl)
        return CustomDialog.show(object : OnBindView<CustomDialog>(layoutId) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // initialization runs before lifecycleLoad, so anything it sets up on the view is
                // ready for lifecycleLoad.
                setup.initialization?.invoke(ViewScope(v))
                setup.lifecycleLoad?.invoke(DialogScope(dialog), v)
            }
        })
    }

    /**
     * Shows [selectorLayout] as a custom dialog bound by the binder that [binderMaker] makes for the
     * activity on top (its first argument) and the layout, with the lifecycle callback that
     * [lifecycleCallbackMaker] makes; [maskColorColor] is the mask colour as "#AARRGGBB".
     */
    fun createCustomDialog(
        selectorLayout: Int,
        binderMaker: (root: Activity, layoutId: Int) -> OnBindView<CustomDialog>,
        lifecycleCallbackMaker: () -> DialogLifecycleCallback<CustomDialog>,
        cancelable: Boolean,
        align: CustomDialog.ALIGN = CustomDialog.ALIGN.CENTER,
        maskColorColor: String
    ): CustomDialog = CustomDialog.build(binderMaker(BaseDialog.getTopActivity(), selectorLayout))
        .setDialogLifecycleCallback(lifecycleCallbackMaker())
        .setCancelable(cancelable)
        .setAlign(align)
        .setMaskColor(Color.parseColor(maskColorColor))
        .show()
}
