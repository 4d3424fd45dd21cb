/*
 * One entry of a ranking, with its place, user id, name, points, color and picture, plus a
 * highlight flag. It can be written to and rebuilt from an Android Parcel. RankingUi writes and
 * reads its items through these same methods, so both sides depend on one field order.
 */
package app.gamification.model

import android.os.Parcel
import android.os.Parcelable

class RankingItemUi(
        val position: Int,
        val userId: String,
        val name: String,
        val points: Int,
        var color: String,
        var picture: String
) : Parcelable {

    /**
     * Left out of the parcel and out of equals, hashCode and toString, so it is false again after
     * a parcel round trip.
     */
    var isHighlighted: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeInt(points)
        parcel.writeString(color)
        parcel.writeString(picture)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingItemUi) return false

        if (position != other.position) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (points != other.points) return false
        // color and picture can be reassigned, and doing so changes both equality and hashCode of
        // an existing item.
        if (color != other.color) return false
        if (picture != other.picture) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + points
        result = 31 * result + color.hashCode()
        result = 31 * result + picture.hashCode()
        return result
    }

    override fun toString(): String {
        return "RankingItemUI(position=$position, userId=$userId, name=$name, points=$points, color=$color, picture=$picture)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RankingItemUi> {
        /**
         * Reads the fields in the order writeToParcel wrote them. The !! holds for parcels made by
         * writeToParcel, which writes only non-null strings.
         */
        override fun createFromParcel(parcel: Parcel): RankingItemUi {
            return RankingItemUi(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RankingItemUi?> {
            return arrayOfNulls(size)
        }
    }

}
