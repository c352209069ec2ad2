/*
 * Exposes the views of one attachment row: a download icon, a remove icon and the file-name text.
 * Static factories either inflate R.layout.list_item_attachment or bind an existing view of that
 * layout. All of them funnel through one deprecated overload that takes a component, with the
 * default component supplied when none is given. The concrete binding fills the three final fields
 * through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageDownload;
    @NonNull
    public final ImageView imageRemove;
    @NonNull
    public final TextView textFileName;

    /**
     * The local field count passes straight to ViewDataBinding; the views are stored as given and
     * never reassigned.
     */
    protected ListItemAttachmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageDownload, ImageView imageRemove,
            TextView textFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageDownload = imageDownload;
        this.imageRemove = imageRemove;
        this.textFileName = textFileName;
    }

    @NonNull
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and binding happen in one step: inflateInternal inflates the layout id and
        // returns the binding for its root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_attachment, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false here, so the caller owns placing the
        // returned root into a container.
        return ViewDataBinding.<ListItemAttachmentBinding>inflateInternal(inflater, R.layout.list_item_attachment, null, false, component);
    }

    @Nullable
    public static ListItemAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemAttachmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the base bind result for list_item_attachment; a view from a different layout is
        // not a valid argument.
        return (ListItemAttachmentBinding) bind(component, view, R.layout.list_item_attachment);
    }
}
