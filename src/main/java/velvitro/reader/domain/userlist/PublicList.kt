/*
 * One page of public user lists with paging counts; the items may be null.
 */
package velvitro.reader.domain.userlist

data class PublicList(
        val itemsPerPage: Int,
        val numPages: Int,
        val itemsTotal: Int,
        val page: Int,
        val items: List<UserList>?
)
