/*
 * Adds nothing to androidx FileProvider; as a separate class it can be declared as its own
 * provider.
 */
package doctor.operations.video.utils;

import androidx.core.content.FileProvider;

public class VideoFileProvider extends FileProvider {
}
