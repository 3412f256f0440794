/*
 * Binds a list of GeneratedImageEntity into single_recent rows. Each row shows its prompt through
 * the quote_text format string and loads its imageUrl with Glide. Tapping a row's image hands the
 * matching entity to the Listener. Both binding and click handling index the same list, so it must
 * not change without the adapter being notified.
 */
package com.app.vieutopia.uiLayer.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.vieutopia.R
import com.app.vieutopia.dataLayer.entities.GeneratedImageEntity
import com.bumptech.glide.Glide

class RecentsAdapter(private val recents: List<GeneratedImageEntity>, private val listener: Listener) :
    RecyclerView.Adapter<RecentsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused each time the row is recycled.
         */
        val recent_image_iv = view.findViewById<ImageView>(R.id.recent_image_iv)
        val recent_image_title_tv = view.findViewById<TextView>(R.id.recent_image_title_tv)

        init {
            // The holder's current position: rows below a swiped-away one move up without being
            // bound again, so a position kept from bind time would open the wrong entry.
            recent_image_iv.setOnClickListener {
                listener.clickImage(recents[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.single_recent, viewGroup, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // The prompt fills the placeholder of the quote_text string resource.
        viewHolder.recent_image_title_tv.text = String.format(viewHolder.recent_image_iv.context.resources.getString(R.string.quote_text), recents[position].prompt)

        // A new load into a recycled view replaces any earlier Glide request for that view.
        Glide.with(viewHolder.recent_image_iv.context)
            .load(recents[position].imageUrl)
            .into(viewHolder.recent_image_iv)
    }

    /**
     * The row count is the list size; an empty list shows no rows.
     */
    override fun getItemCount() = recents.size

    interface Listener {
        fun clickImage(generatedImageEntity: GeneratedImageEntity)
    }
}
