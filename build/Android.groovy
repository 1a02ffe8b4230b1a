// Android build steps that Maven lacks, run in the initialize phase (pom.xml):
// 1. links the compiled sources (src/main/java and stubs/ less README.md's left-out list) into
//    target/sources;
// 2. resolves the libraries in the POM's dependencyManagement with highest-version-wins, unpacks
//    each AAR and puts its classes on the class path in the scope given there;
// 3. makes R and the resource package with Debian's aapt, and tells Robolectric where it is.
import java.nio.file.*
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.ArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)

// 1. Sources
def readme = new File(base, 'README.md').text
def leftOut = (readme =~ /(?m)^- `(src\/main\/java\/[^`]+)`/).collect { it[1] } as Set
def missing = leftOut.findAll { !new File(base, it).exists() }
if (missing) fail("left-out list names files that do not exist: ${missing}")
def sources = new File(project.properties['sources.dir'])
sources.deleteDir()
int linked = 0
['src/main/java', 'stubs'].each { rootName ->
    def root = new File(base, rootName)
    if (!root.exists()) return
    root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = root.toPath().relativize(f.toPath()).toString()
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        if (leftOut.contains("$rootName/$rel".toString())) return
        def link = new File(sources, rel)
        if (link.exists()) fail("$rootName/$rel is also in another source root")
        link.parentFile.mkdirs()
        Files.createSymbolicLink(link.toPath(), f.toPath())
        linked++
    }
}
log.info("Android: ${linked} source files compiled, ${leftOut.size()} left out")

// 2. Libraries
def system = session.container.lookup(RepositorySystem)
def repoSession = new DefaultRepositorySystemSession(session.repositorySession)
repoSession.dependencyGraphTransformer = null   // keep every version; the highest wins below
def repos = project.remoteProjectRepositories
def managed = project.dependencyManagement.dependencies
def rank = [compile: 0, provided: 1, test: 2]
def request = new CollectRequest()
request.repositories = repos
managed.each { d ->
    request.addDependency(new Dependency(new DefaultArtifact(d.groupId, d.artifactId, '', 'pom', d.version), d.scope ?: 'compile'))
}
def pinned = managed.collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it.version] }
def root = system.collectDependencies(repoSession, request).root
def best = [:]   // groupId:artifactId -> [version, scope]
def seen = [] as Set
def walk
walk = { node, String scope ->
    def a = node.artifact
    def key = "${a.groupId}:${a.artifactId}".toString()
    def mark = "${key}:${a.version}:${scope}".toString()
    if (!seen.add(mark)) return
    def version = pinned[key] ?: a.version
    def old = best[key] ?: [version, scope]
    best[key] = [new ComparableVersion(version) > new ComparableVersion(old[0]) ? version : old[0],
                 rank[scope] < rank[old[1]] ? scope : old[1]]
    node.children.each { walk(it, scope) }
}
root.children.each { child -> walk(child, child.dependency.scope) }

def resolve = { String g, String a, String v, String ext ->
    try {
        system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), repos, null)).artifact.file
    } catch (Exception ignored) { null }
}
def handler = session.container.lookup(ArtifactHandler, 'jar')
def aars = new File(target, 'aars')
def resDirs = []
def packages = []
def added = new LinkedHashSet(project.artifacts)
best.each { key, value ->
    def (g, a) = key.split(':')
    def (v, scope) = value
    def jars = []
    def aar = resolve(g, a, v, 'aar')
    if (aar) {
        def dir = new File(aars, "$g-$a-$v")
        if (!new File(dir, 'AndroidManifest.xml').exists()) {
            unzip(aar, dir)
            fixResources(new File(dir, 'res'))
        }
        if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << it }
        def res = new File(dir, 'res')
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        if (res.exists() && res.list().length > 0) resDirs << res
        packages << pkg
    } else {
        def jar = resolve(g, a, v, 'jar')
        if (jar) jars << jar
    }
    jars.eachWithIndex { File jar, int i ->
        def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', i ? "lib$i" : null, handler)
        art.file = jar
        added << art
    }
}
project.resolvedArtifacts = added
log.info("Android: ${best.size()} libraries, ${resDirs.size()} with resources")

// 3. Resources
def rDir = new File(project.properties['r.dir'])
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path, '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk',
        '--extra-packages', packages.unique().join(':'), '-J', rDir.path, '-F', apk.path]
def proc = cmd.execute()
def out = new StringBuffer()
proc.consumeProcessOutput(out, out)
if (proc.waitFor() != 0) fail("aapt failed:\n$out")
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}\n" +
        "android_custom_package=com.cyribex.p.barbuses\n"

def unzip(File zip, File dir) {
    new java.util.zip.ZipFile(zip).withCloseable { z ->
        z.entries().findAll { !it.directory }.each { e ->
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

def fail(String message) { throw new org.apache.maven.plugin.MojoFailureException(message) }

// aapt 1 and the API-29 framework that Debian ships do not know some things newer AARs use.
def fixResources(File res) {
    if (!res.exists()) return
    res.eachDir { dir ->
        def m = dir.name =~ /-v(\d+)/
        if (m.find() && (m.group(1) as int) > 29) { dir.deleteDir(); return }
        dir.eachFileMatch(~/.*\.xml/) { f ->
            def text = f.text
            def fixed = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/\s*android:lStar="[^"]*"/, '')
                    .replaceAll(/(?s)<item name="android:lStar"[^>]*>[^<]*<\/item>/, '')
                    .replaceAll(/(?s)<attr name="android:lStar"\s*\/>/, '')
            if (fixed != text) f.text = fixed
        }
    }
}
