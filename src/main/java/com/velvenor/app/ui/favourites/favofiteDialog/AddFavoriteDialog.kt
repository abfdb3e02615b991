/*
 * Dialog that lists favourite categories for one type and returns the chosen category's id through
 * a callback, then closes. newInstance must set the type and callback before the dialog is shown,
 * because onViewCreated uses both. onViewCreated passes the type to the view model's trigger, then
 * observes the category list and feeds each result to the adapter. The "add new" button opens a
 * second dialog whose accepted name becomes a new category of the same type.
 */
package com.velvenor.app.ui.favourites.favofiteDialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velvenor.app.R
import com.velvenor.app.data.model.favorite.FavoriteCategory
import com.velvenor.app.ui.favourites.FavoriteViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddFavoriteDialog : Hilt_AddFavoriteDialog() {

    companion object {
        /**
         * A null type throws at the !! before any dialog is created.
         */
        fun newInstance(type: String?, callback: FavoriteDialogCallback): AddFavoriteDialog {
            val f = AddFavoriteDialog()
            f.init(type!!, callback)
            return f
        }
    }

    private fun init(type : String , callback : FavoriteDialogCallback) {
        this.type=type
        this.callback=callback
    }

    private var type : String? = null
    /**
     * The view model is scoped to this dialog fragment, not to its host activity.
     */
    private val viewModel: FavoriteViewModel by viewModels()
    private var callback: FavoriteDialogCallback? = null

    var recyclerView: RecyclerView? = null
    var adapterCategories: AdapterCategories? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_to_favorite_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type and callback are not kept when the system recreates the dialog, so it closes then.
        if (callback == null) return dismiss()

        val tvClose : View = view.findViewById(R.id.tv_close)
        tvClose.setOnClickListener {
            dismiss()
        }

        val tvAddNewCategory : View = view.findViewById(R.id.add_new_cat)
        tvAddNewCategory.setOnClickListener {
            showAddCategoryDialog()
        }

        recyclerView = view.findViewById(R.id.categories_rv)

        adapterCategories = AdapterCategories().apply {
            // The row position is ignored and only categoryId is returned. The !! relies on the
            // null check earlier in onViewCreated.
            categoriesClickCallback={favoriteCategory, _ ->
                callback!!.onCategorySelected(favoriteCategory.categoryId)
                dismiss()
            }
        }

        recyclerView?.adapter=adapterCategories

        // The trigger gets its value before the observer is attached. The observer is tied to the
        // view's lifecycle, so it stops when the view is destroyed.
        viewModel.catTrigger.value=type
        viewModel.favoriteCategories.observe(viewLifecycleOwner){favoriteCategories->
            onCategoriesResponse(favoriteCategories)
        }

    }


    private fun onCategoriesResponse(favoriteCategories: List<FavoriteCategory>) {
        // An empty result asks the view model to insert a general category, which then reloads
        // the list.
        if (favoriteCategories.isEmpty()) {
            viewModel.insertGeneralCategory()
        }
        // An empty list is still passed on, so the rows stay empty until the view model emits
        // again.
        adapterCategories!!.setCategories(favoriteCategories)
    }

    /**
     * Receives the categoryId of the chosen row.
     */
    interface FavoriteDialogCallback {
        fun onCategorySelected(categoryID: Int)
    }

    @SuppressLint("InflateParams")
    private fun showAddCategoryDialog() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.add_favorite_category_dialog,null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        // Buttons are wired once the dialog is shown. The OK handler closes the dialog itself, so
        // invalid input leaves it open for correction.
        dialog.setOnShowListener { dialogInterface ->
            val etCat: EditText = dialogView.findViewById(R.id.et_category)
            val tvCancel: TextView = dialogView.findViewById(R.id.tv_close)
            val tvOk: TextView = dialogView.findViewById(R.id.tv_ok)
            etCat.requestFocus()
            tvOk.setOnClickListener {
                var isValid = true
                val category = etCat.text.toString()
                if (category.isEmpty()) {
                    isValid = false
                    etCat.error=resources.getString(R.string.write_category)
                    Toast.makeText(requireContext(), resources.getString(R.string.write_category), Toast.LENGTH_SHORT).show()
                }  else if (category.length < 3) {
                    isValid = false
                    etCat.error=resources.getString(R.string.write_category)
                    Toast.makeText(requireContext(), resources.getString(R.string.write_category), Toast.LENGTH_SHORT).show()
                }
                if (isValid) {
                    // The new category gets the typed name and this dialog's type. Only a valid
                    // entry closes the input dialog; the list dialog stays open.
                    viewModel.addNewCategory(FavoriteCategory(category, type))
                    dialog.dismiss()
                }
            }
            // Cancel closes the input dialog without adding anything.
            tvCancel.setOnClickListener { dialogInterface.cancel() }
        }
        dialog.show()
    }
}
