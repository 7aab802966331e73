// Stand-in for the RefreshRecyclerView library's load-more listener.
package space.sye.z.library.c;

public interface c_2 {
    void a();
}
