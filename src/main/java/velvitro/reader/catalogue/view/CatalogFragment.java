package velvitro.reader.catalogue.view;

import androidx.fragment.app.Fragment;

/** The catalogue screen; its content is not part of this tree, only its name is used. */
public class CatalogFragment extends Fragment {
}
