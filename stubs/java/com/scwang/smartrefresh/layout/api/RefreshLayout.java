/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout.api): the type the
   1.x refresh listener receives; the app calls nothing on it. */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's RefreshLayout declares methods such as finishRefresh.
 */
public interface RefreshLayout {
}
