package velvitro.reader_kotlin.ui.commons.viewmodel

/**
 * A row of the bottom dialog of lists; its binding holds it and reads nothing from it yet.
 */
class ItemCustomBottomListsDialogViewModel : BaseViewModel()
