/*
 * Describes one user list with its items, visit and follower counts, and owner and follow flags,
 * and carries it through an Android Parcel. writeToParcel and createFromParcel must handle the
 * twelve fields in the same order and with matching types, or every later field reads garbage.
 */
package velvitro.reader.domain.userlist

import android.os.Parcel
import android.os.Parcelable

data class UserList(
    val id: Int,
    val userId: String,
    val name: String,
    val description: String?,
    val privateList: Boolean,
    val visits: Int,
    val followers: Int?,
    val creationDate: Long?,
    var items: List<UserListItem>?,
    var owner: Boolean,
    val selectedCoverIdx: Int,
    val followed: Boolean
) : Parcelable {

    // Passed to the list editor in its intent; the items travel as serialized values.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(description)
        // Booleans are stored as ints, and on read any value other than 1 becomes false.
        dest.writeInt(if (privateList) 1 else 0)
        dest.writeInt(visits)
        // writeValue tags each value with its type, so null is kept and readValue returns null.
        dest.writeValue(followers)
        dest.writeValue(creationDate)
        dest.writeValue(items)
        dest.writeInt(if (owner) 1 else 0)
        dest.writeInt(selectedCoverIdx)
        dest.writeInt(if (followed) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserList> {
        /**
         * The cast is unchecked, so element types inside the list are not verified on read.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel) = UserList(
            source.readInt(), source.readString()!!, source.readString()!!, source.readString(),
            source.readInt() == 1, source.readInt(), source.readValue(null) as Int?,
            source.readValue(null) as Long?, source.readValue(UserList::class.java.classLoader) as List<UserListItem>?,
            source.readInt() == 1, source.readInt(), source.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<UserList>(size)
    }
}
