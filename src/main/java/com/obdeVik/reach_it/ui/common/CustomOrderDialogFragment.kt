package com.obdeVik.reach_it.ui.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.ItemTouchHelperListener
import java.util.Collections

/**
 * Reorder dialog. Dragged order stays in the adapter until Save pushes it to the view model.
 * Cancel or outside-tap dismisses without saving. The fragment manager recreates it without
 * arguments after a rotation or a restart; the host that shows it, its parent fragment or else its
 * activity, is then the owner, and the items are the ones that owner's view model was given.
 */
class CustomOrderDialogFragment(
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    items: List<SortableItem>? = null
) : DialogFragment() {

    private var context: Context? = null

    /**
     * Resolved from the owner passed in at construction, or from the host after a recreation, so
     * this view model is scoped to that owner, not to the dialog.
     */
    private val customOrderViewModel: CustomOrderViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner ?: parentFragment ?: requireActivity())[CustomOrderViewModel::class.java]
    }

    private val items: List<SortableItem> by lazy { items ?: customOrderViewModel.originalItems }

    private lateinit var customOrderAdapter: CustomOrderAdapter
    private lateinit var rvReorder: RecyclerView
    private lateinit var tvGuide: TextView
    private lateinit var tvNoItemsHint: TextView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity as Context, R.style.ReorderDialog)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_custom_reorder, null)

        builder.setView(dialogView).setCancelable(true)

        val dialog = builder.create()

        customOrderViewModel.initialize(items)

        // The adapter keeps its own copy of items, so drags stay local until Save.
        customOrderAdapter = CustomOrderAdapter(items)
        rvReorder = dialogView.findViewById(R.id.rv_reorder)
        rvReorder.layoutManager = LinearLayoutManager(rvReorder.context, LinearLayoutManager.VERTICAL, false)
        rvReorder.adapter = customOrderAdapter

        tvGuide = dialogView.findViewById(R.id.tv_guide)
        tvNoItemsHint = dialogView.findViewById(R.id.tv_no_items_hint)

        // With no items, the hint replaces the drag guide.
        if (items.isEmpty()) {
            tvNoItemsHint.visibility = View.VISIBLE
            tvGuide.visibility = View.GONE
        } else {
            tvNoItemsHint.visibility = View.GONE
            tvGuide.visibility = View.VISIBLE
        }

        val itemTouchHelper = createItemTouchHelper()
        itemTouchHelper.attachToRecyclerView(rvReorder)

        // Buttons are looked up nullably; a layout without one simply gets no listener.
        dialogView.findViewById<MaterialButton>(R.id.btn_save)?.setOnClickListener {
            customOrderViewModel.updateAll(customOrderAdapter.items)
            dismiss()
        }

        dialogView.findViewById<MaterialButton>(R.id.btn_cancel)?.setOnClickListener {
            dismiss()
        }

        return dialog
    }

    private fun createItemTouchHelper(): ItemTouchHelper {
        // Vertical drag only. Swipe flags of 0 disable swiping, so onSwiped never acts.
        return ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        ){
            override fun onMove(
                recyclerView: RecyclerView,
                dragged: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = dragged.adapterPosition
                val toPosition = target.adapterPosition

                // onMove fires each time the dragged row passes a neighbour, so a long drag
                // becomes a chain of adjacent swaps. notifyItemMoved keeps the view in step with
                // the list.
                Collections.swap(customOrderAdapter.items, fromPosition, toPosition)
                customOrderAdapter.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // no-op
            }

            /**
             * Indicate when user start choose an item
             * */
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // Only non-idle states mark selection. On release the state is idle and clearView
                // handles the reset.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder is ItemTouchHelperListener) {
                        viewHolder.onItemSelected()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            /**
             * Indicate when user release an item
             * */
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                if (viewHolder is ItemTouchHelperListener) {
                    viewHolder.onItemClear()
                }
            }
        })
    }

    companion object {
        const val TAG = "ReorderDialogFragment"
    }
}
