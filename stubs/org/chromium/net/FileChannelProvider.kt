// Stand-in for Cronet's upload data provider that opens a file channel.
package org.chromium.net

import java.nio.channels.FileChannel

interface FileChannelProvider {
    fun d(): FileChannel
}
