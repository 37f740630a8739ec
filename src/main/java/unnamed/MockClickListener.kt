package unnamed

import android.view.View
import android.widget.EditText
import com.GalneVio.R

/**
 * A tap on a mock's row opens the dialog that edits its response name. Saving stores the mock and
 * redraws the list; cancel changes nothing.
 */
class MockClickListener(private val holder: PostmanMocksAdapter.MockViewHolder, private val item: PostmanMock) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = holder.adapter.fragment
        fragment.dialogUtil.show(fragment.requireContext(), PostmanMockEvent(
            title = item.methodName,
            mockResponseName = item.mockResponseName,
            positiveButtonListener = { dialogView ->
                val name = dialogView.findViewById<EditText>(R.id.editTextMockResponseName).text.toString()
                fragment.saveMock(item.copy(mockResponseName = name))
                fragment.handleParameters(RefreshType())
            },
            neutralButtonTitle = fragment.getString(R.string.cancel),
        ))
    }
}
