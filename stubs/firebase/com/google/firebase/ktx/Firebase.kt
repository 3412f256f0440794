// Stand-in for the Firebase SDK, which the registry does not serve: only the members this app
// calls. The entry point that the analytics extensions hang on.
package com.google.firebase.ktx

object Firebase
