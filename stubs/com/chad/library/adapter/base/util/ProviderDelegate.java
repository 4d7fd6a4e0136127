// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.util.ProviderDelegate),
// which no registry serves. Callers only hold a field of this type.
package com.chad.library.adapter.base.util;

public class ProviderDelegate {
}
