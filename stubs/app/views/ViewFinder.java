// Stand-in for androidx.viewbinding.ViewBindings under another name (the one class is l7.a).
package app.views;

public final class ViewFinder extends views.ViewLookup {
}
