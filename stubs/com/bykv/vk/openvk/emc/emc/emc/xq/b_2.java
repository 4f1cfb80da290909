// Stand-in for the video player's snapshot payload.
package com.bykv.vk.openvk.emc.emc.emc.xq;

public class b_2 {
}
