/*
 * Shows style cards from stylesUINames, with icons taken by the same index from
 * ResourceConstants.styleIconsInResource, so that array needs at least as many entries. Only the
 * card at selected_position gets the border stroke. Clicking another card rebinds the old and new
 * positions so the border moves, then reports the new index to the Listener. Each card's tag
 * stores its bound position, which the click handler reads.
 */
package com.app.vieutopia.uiLayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.vieutopia.R
import com.app.vieutopia.constants.ResourceConstants
import com.google.android.material.card.MaterialCardView

class StylesAdapter(private val stylesUINames: Array<String>, private val listener: Listener) :
    RecyclerView.Adapter<StylesAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val style_iv = view.findViewById<ImageView>(R.id.style_iv)
        val style_name_tv = view.findViewById<TextView>(R.id.style_name_tv)
        val style_cv = view.findViewById<MaterialCardView>(R.id.style_cv)

        init {
            style_cv.setOnClickListener {
                // Clicking the card that is already selected does nothing and does not notify the
                // listener.
                if (it.tag != selected_position) {
                    // The old position is refreshed before selected_position changes, so that its
                    // rebind clears the border. For example, moving from 0 to 3 rebinds row 0
                    // without the border and row 3 with it.
                    notifyItemChanged(selected_position)
                    selected_position = it.tag as Int
                    notifyItemChanged(selected_position)
                    listener.style_selected(selected_position)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.single_style, viewGroup, false)

        return ViewHolder(view)
    }

    /**
     * It starts at 0, so the first card is highlighted until something else is chosen.
     */
    var selected_position = 0
    /**
     * Sets the position without notifying the adapter, so cards already bound keep their stroke
     * until they are rebound.
     */
    fun set_selected_position(selected_position: Int) {
        this.selected_position = selected_position
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The dimension is truncated to whole pixels by toInt.
        if (position == selected_position) viewHolder.style_cv.strokeWidth =
            viewHolder.style_iv.resources.getDimension(R.dimen.border).toInt() else viewHolder.style_cv.strokeWidth =
            viewHolder.style_iv.resources.getDimension(R.dimen.no_border).toInt()

        viewHolder.style_name_tv.text = stylesUINames[position]
        viewHolder.style_iv.setImageResource(ResourceConstants.styleIconsInResource[position])
        // The tag is rewritten on every bind, so a recycled card reports its current position when
        // clicked.
        viewHolder.style_cv.tag = position
    }

    override fun getItemCount() = stylesUINames.size

    interface Listener {
        fun style_selected(position: Int)
    }
}
