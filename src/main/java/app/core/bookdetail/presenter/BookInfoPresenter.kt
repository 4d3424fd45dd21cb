package app.core.bookdetail.presenter

import app.core.bookinfo.model.BookInfoModel
import velvitro.reader.libraryInformationBook.view.LibraryInformationBookView

/**
 * Joins the book information screen and its model.
 */
class BookInfoPresenter(private val view: LibraryInformationBookView, private val model: BookInfoModel)
