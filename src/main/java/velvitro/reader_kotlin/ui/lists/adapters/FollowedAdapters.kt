/*
 * Two RecyclerView adapters, one for followed user lists and one for followed authors. Each keeps
 * its rows in an items property whose setter redraws the whole list. Clicks go to the callbacks
 * given at construction. Neither adapter changes its own data, so a follow or unfollow shows only
 * after the caller assigns a new items list.
 */
package velvitro.reader_kotlin.ui.lists.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.velvitro.librarium.R
import velvitro.reader.domain.follow.FollowedAuthor
import velvitro.reader.domain.userlist.UserList

/** Rows of followed lists: the name opens the list, the button follows or leaves it. */
class FollowedListsAdapter(
    private val onOpen: (UserList) -> Unit,
    private val onFollow: (UserList) -> Unit
) : RecyclerView.Adapter<FollowedListsAdapter.Holder>() {

    /**
     * Only assignment redraws. Changing a UserList's state in place leaves the rows as they were
     * until items is set again.
     */
    var items: List<UserList> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.followed_list_name)
        val follow: Button = view.findViewById(R.id.followed_list_follow_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_followed_user_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val list = items[position]
        holder.name.text = list.name
        holder.name.setOnClickListener { onOpen(list) }
        // The label names the action a tap would take: Unfollow for a list already followed,
        // Follow otherwise.
        holder.follow.setText(if (list.followed) R.string.LISTS_UNFOLLOW else R.string.LISTS_FOLLOW)
        holder.follow.setOnClickListener { onFollow(list) }
    }

    override fun getItemCount() = items.size
}

/** Rows of followed authors: the name opens the author. */
class FollowedAuthorsAdapter(private val onOpen: (FollowedAuthor) -> Unit) :
    RecyclerView.Adapter<FollowedAuthorsAdapter.Holder>() {

    var items: List<FollowedAuthor> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    /**
     * The layout's root must itself be a TextView, because the cast throws for any other root
     * view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_followed_author_name, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val author = items[position]
        holder.name.text = author.author.name
        holder.name.setOnClickListener { onOpen(author) }
    }

    override fun getItemCount() = items.size
}
