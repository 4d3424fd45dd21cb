package velvitro.reader.library.view;

import androidx.fragment.app.Fragment;

/** The library (own books) screen; its content is not part of this tree, only its name is used. */
public class LibraryFragment extends Fragment {
}
