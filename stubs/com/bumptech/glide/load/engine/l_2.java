// Stand-in for a Glide engine resource, the type of app.widget.LoadOptions.resource; nothing calls
// a member of it.
package com.bumptech.glide.load.engine;

public class l_2 {
}
