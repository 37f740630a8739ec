package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Where Retrofit hands the services their responses: the main thread, which the screens observe on. */
object RetrofitFactory : Executor {
    private val mainThread = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        mainThread.post(command)
    }
}
