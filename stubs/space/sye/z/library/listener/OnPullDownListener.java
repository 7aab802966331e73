// Stand-in for the RefreshRecyclerView library's pull-down listener; the callers pass none.
package space.sye.z.library.listener;

public interface OnPullDownListener {
}
