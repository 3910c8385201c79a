/*
 * Binds the overwrite dialog's layout without any variables: the constructor maps the views into
 * four slots, keeps the two buttons and the list, and tags the root with itself. Because nothing
 * is bound, executeBindings does nothing, setVariable refuses every id and no binding is ever
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beldemex.hiit_trainer.R;

/**
 * Binding of the overwrite dialog: its two buttons and the list of saved workouts. It binds no
 * variables.
 */
public class SaveDialogBinding extends ViewDataBinding {

    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root, so mapBindings is asked for four
     * slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.cancelButton, 1);
        viewIds.put(R.id.saveButton, 2);
        viewIds.put(R.id.recyclerView, 3);
    }

    public final Button cancelButton;
    public final Button saveButton;
    public final RecyclerView recyclerView;

    public SaveDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private SaveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelButton = (Button) bindings[1];
        this.saveButton = (Button) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
        // Only requests a rebind; with no dirty state that pass has nothing to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
