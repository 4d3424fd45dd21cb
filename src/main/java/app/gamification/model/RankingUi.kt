/*
 * Wraps a whole ranking list so it can travel in a Parcel. The list is written as a count followed
 * by each item's own record. It is read back by taking the count and then rebuilding that many
 * items in order.
 */
package app.gamification.model

import android.os.Parcel
import android.os.Parcelable

class RankingUi(
        // UI properties
        val list: List<RankingItemUi>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Three items give an int 3 followed by three item records; an empty list writes just 0.
        parcel.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankingUi) return false

        if (list != other.list) return false

        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "RankingUI(list=$list)"
    }

    companion object CREATOR : Parcelable.Creator<RankingUi> {
        override fun createFromParcel(parcel: Parcel): RankingUi {
            val size = parcel.readInt()
            return RankingUi(
                    ArrayList<RankingItemUi>(size).apply {
                        for (i in 0 until size) {
                            // Each call consumes exactly one item record, keeping the reads in
                            // step with writeToParcel; with a count of 0 nothing is read and the
                            // list stays empty.
                            add(RankingItemUi.createFromParcel(parcel))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<RankingUi?> {
            return arrayOfNulls(size)
        }
    }

}
